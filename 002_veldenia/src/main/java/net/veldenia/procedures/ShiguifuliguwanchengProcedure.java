/*
 * Drives one run of a timed crafting process kept in a player's PLAYER_VARIABLES attachment and
 * shown in a menu reached through VeldeniaModMenus.MenuAccessor. While LianGu is true, each call
 * to execute renews an effect and adds 1 to lg_ke. For GuFang 133, every 30 calls become one point
 * of LianGuJinDu. Between LianGuJinDu 50 and 70, an exact ingredient set in slots 3-7 moves
 * enchanted ingredients to slots 13-17 and sets the "中途加材料" score to 1. Without that score the run
 * fails at 70; with it, a random roll at 100 either yields SHI_GUI_FU_LI_GU or returns slots 10-17
 * with a penalty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for the procedure; all progress lives in the entity's attachment, the world
 * scoreboard and the open menu's slots, so repeated calls share nothing else.
 */
public class ShiguifuliguwanchengProcedure {
	/**
	 * Null entity returns at once; every later step reads the attachment again rather than caching
	 * it, so a value written in one block is seen by the next block in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true, so clearing it in either ending makes
		// later calls return without effect.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10 with ambient and visible both false; the effect is renewed only while
			// LianGu is true, so it lapses shortly after the last renewal.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by 1 on every call with LianGu set, even when GuFang is not 133;
				// only the 133 branch ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang 133 is handled here; any other value leaves the run counting lg_ke with
			// no progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 133) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. Starting from 0, the 30th call
				// resets it and adds 1 to LianGuJinDu, so LianGuJinDu 100 needs 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to 0 here, instead of subtracting 30, means any count
						// above 30 is discarded.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because LianGuJinDu only ever grows by 1.0 from 0.0.
				// Progress state is cleared before the roll, so both outcomes end the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Clearing these before the outcome means the block at 170 sees
						// LianGuJinDu 0 in this same call and stays inactive.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 is only set at 186, once the ingredient set was accepted. If
					// the score is not 1 here, the run simply ends, with no product and no refund.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() is in [0, 1). With liupai_liandao 100 and
						// LianGuChengGongLv 5 the chance is 0.7 + 0.1 + 0.05 = 0.85; a total of 1
						// or more always succeeds.
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_GUI_FU_LI_GU.get()).copy();
								_setstack.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the logical server side, so a
							// client-side call shows nothing.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Success raises liupai_liandao by 3, which adds 0.003 to the
								// chance of every later roll.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created if absent so getOrCreatePlayerScore has
								// one to attach to. The score is set back to 0 so the next run
								// must supply ingredients again.
								Entity _ent = entity;
								Scoreboard scoreboard = _ent.level().getScoreboard();
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null)
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _soa = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
								_soa.set(0);
							}
							// On success the ingredients held in slots 10-17 are consumed by
							// overwriting them with empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Each block hands back a copy of one slot's stack, sized to that
							// slot's count, before the slots are cleared at 139. An empty slot
							// yields a zero-count stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes only after all eight copies were given, since each
							// copy reads the slot it empties.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu * 10 of generic type, so zhuanshu 2 deals
							// 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set, not reduced: with zuida_hunpo 100 and zhuanshu 3
								// it becomes 70, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Same reset as the success branch, so a failed roll also requires
								// fresh ingredients next run.
								Entity _ent = entity;
								Scoreboard scoreboard = _ent.level().getScoreboard();
								Objective _sco = scoreboard.getObjective("中途加材料");
								if (_sco == null)
									_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _soa = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
								_soa.set(0);
							}
						}
					}
				}
				// Runs after the completion check in the same call. Once the score is 1 the window
				// is not checked again, so ingredients are taken at most once per run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Counts must match exactly: 50 GUCAIYUANSHI in slots 3 and 7 and one each of
					// BAI_SHI_GU, HEI_SHI_GU and HUA_SHI_GU in slots 4-6. A stack of 51 or 2 is
					// rejected, and the test repeats on each call between 50 and 70.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
									&& ((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU.get() && getAmountInGUISlot(entity, 4) == 1)
									&& ((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get() && getAmountInGUISlot(entity, 5) == 1)
									&& ((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUA_SHI_GU.get() && getAmountInGUISlot(entity, 6) == 1)
									&& ((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50)
									? 1
									: 0) == 1) {
						{
							// Setting the score to 1 is what lets the run pass the 70 check and
							// later reach the roll at 100.
							Entity _ent = entity;
							Scoreboard scoreboard = _ent.level().getScoreboard();
							Objective _sco = scoreboard.getObjective("中途加材料");
							if (_sco == null)
								_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _soa = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
							_soa.set(1);
						}
						// Enchanted ingredients from slots 3-7 are copied into slots 13-17
						if ((((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
							// The copy keeps the enchantment, so slot 13 holds an independent
							// stack that survives the clearing of slot 3 at 264.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 4 into slot 14: either enchantment at any nonzero
						// level qualifies.
						if ((((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 into slot 15; unenchanted ingredients get no copy and are lost
						// when slots 3-7 are cleared.
						if ((((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 into slot 16, same test and copy.
						if ((((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 into slot 17, the last of the five ingredient slots.
						if ((((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								? 1
								: 0) == 1
								|| (((entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plrSlot && _plrSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Must follow all five copies; clearing first would leave the copies
						// reading empty stacks.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Because the window check at 170 ran earlier in this call, ingredients placed
				// exactly at 70 still set the score and avoid this failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Same penalty as a failed roll: zhuanshu * 10 damage, with hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each stack in slots 10-17 is copied before its slot is emptied, because
					// setting EMPTY replaces the stack the copy was taken from.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score should already be below 1 here, but it is written to 0 anyway,
						// creating the objective if needed.
						Entity _ent = entity;
						Scoreboard scoreboard = _ent.level().getScoreboard();
						Objective _sco = scoreboard.getObjective("中途加材料");
						if (_sco == null)
							_sco = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _soa = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco);
						_soa.set(0);
					}
					{
						// Ends the run, so LianGu false stops all further work until something
						// sets it again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the score for the entity's
	 * scoreboard name, which may create an entry for that holder.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scb = _ent.level().getScoreboard();
		Objective _sco = _scb.getObjective(score);
		if (_sco != null)
			return _scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).get();
		return 0;
	}

	/**
	 * Returns 0 unless the entity is a player whose open menu is a MenuAccessor. This is why the
	 * ingredient counts in the window check fail for any other menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
