/*
 * Drives one step of a refining recipe that lives in a player's synced variables. It advances a
 * progress value and, at set points, moves stacks between numbered slots of the player's open
 * menu. While the refining flag is set, each call refreshes a short hidden effect and bumps a
 * counter; for recipe 47, every 30 counts add one progress point. Between progress 50 and 70, the
 * midway materials in slots 3-7 are consumed, enchanted stacks are set aside in slots 12-17, and a
 * scoreboard objective records this. Reaching 70 without that record, or losing the roll at 100,
 * hurts the player, lowers hunpo and returns the set-aside stacks; winning the roll yields the
 * product. Progress, recipe id, flag and score are reset at either end, so the next refinement
 * starts from zero.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code, so every value that survives between calls sits in the player variables
 * or the scoreboard, not in this class.
 */
public class DuZhenGuWanChengProcedure {
	/**
	 * Each call performs one step. Slot reads fall back to an empty stack, and slot writes are
	 * skipped, unless the entity is a player whose open menu is a MenuAccessor. Variables and
	 * penalties still change without such a menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any variable or score is touched.
		if (entity == null)
			return;
		// With the refining flag off, nothing runs, and the counter below does not grow either.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Lasts 10 ticks at amplifier 0, with ambient and visible both false, so repeated
			// calls keep it running without particles. It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter grows on every call while refining, before the recipe check, so it
				// also grows for recipes other than 47. It is reset only in the branch below.
				vars1.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				vars1.markSyncDirty();
			}
			// Only recipe id 47 advances progress in this code; other ids just keep the effect and
			// counter going.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 47) {
				// every 30 ticks of refining adds one point of progress
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Worked example: the counter at 29 becomes 30 above, and 30 / 20 = 1.5
						// passes the test. The counter returns to 0 and progress gains 1.0.
						VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars1.lg_ke = 0;
						vars1.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						vars1.markSyncDirty();
					}
				}
				// Progress starts at 0.0 and moves only in whole steps of 1.0, so the exact
				// equality is reached. If the score below is not 1, this branch only resets state
				// and gives no product or message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The reset happens before the roll. Because progress is then 0, the
						// midway window and the check at 70 further down cannot fire in the same
						// call.
						VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars1.LianGuJinDu = 0.0;
						vars1.GuFang = 0.0;
						vars1.LianGu = false;
						vars1.markSyncDirty();
					}
					// A score of 1 is set only by the midway block below, so the roll happens only
					// after the midway materials were taken.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, 50 and 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. At a total of 1.0 or more, every roll succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The stack in slot 0 is removed only if it carries the ben_ming_gu
							// enchantment; otherwise it stays. getOrThrow throws if that
							// enchantment key is missing from the registry.
							if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.DU_ZHEN_GU.get())).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Sent only on the server. The false argument puts the text in chat
							// rather than above the hotbar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2.0, which raises the chance of later rolls by
								// 2 × 0.002 = 0.004.
								vars1.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								vars1.markSyncDirty();
							}
							{
								Entity _ent = entity;
								// The objective is created if it does not exist yet. Setting the
								// score back to 0 means the next refinement must again pass the
								// midway step before it can roll.
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success, the stacks set aside in slots 10-17 are consumed,
								// not returned.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							{
								// on failure, the kept materials in slots 10-17 go back to the player
								if (entity instanceof Player _player) {
									// The copy gets its count from the slot helper, which matches
									// the stack's own count, or 0 for an empty slot. The same
									// pattern repeats for slots 11 to 17.
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// The slots are emptied only after every copy has been handed out;
								// clearing first would leave nothing to copy.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Damage is zhuanshu × 10 of the generic type, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Hunpo is set from the maximum, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, it becomes 70
								// whatever it held before.
								vars1.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								vars1.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Resetting the score on failure too means a new refinement cannot
								// reuse the midway materials from this one.
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// materials may be added midway while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
								&& getAmountInGUISlot(entity, 3) == 50 && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == (VeldeniaModBlocks.LAN_DU_CAO.get()).asItem() && getAmountInGUISlot(entity, 4) == 10)
								&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))
							== true) {
					{
						// The guard needs exactly 50 in slot 3 and exactly 10 in slot 4, so 51 or
						// 9 will not match. Slots 5 to 7 must be empty. The score is set to 1
						// first, so this block runs only once per refinement, even though progress
						// stays in the window for many calls.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 2 is kept when it carries either of two enchantments, checked by key.
					// Its full stack moves to slot 12, and slot 2 is then emptied.
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// Whatever slot 12 held before is overwritten, not merged.
							_menu.getSlots().get(12).set(_setstack);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 follow the same rule and map to slots 13 to 17, each slot
					// number plus 10. Slots 10 and 11 are not filled by this block.
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Unlike slot 2, the source slot is not emptied here; the shared clear
							// further down does it.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0) == true
							|| ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3-7 are emptied only after the copies above, whether or not their
					// items were kept. Slot 2 is emptied only when it is copied above.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 without the midway materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This is the same penalty as a failed roll, and likewise the stacks kept in
					// slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars1.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						vars1.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The loop copies each stack with its own count, hands it to the player and
					// empties the slot. It returns the same stacks as the roll-failure branch
					// above.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The score goes back to 0 here as well, so the next refinement starts
						// without the midway record.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// This ends the refinement: with the flag off, later calls stop at the
						// first check until refining is started again.
						VeldeniaModVariables.PlayerVariables vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars1.LianGuJinDu = 0.0;
						vars1.GuFang = 0.0;
						vars1.LianGu = false;
						vars1.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value for the named objective, looked up by its scoreboard name. It
	 * returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for the holder if none exists, and that new entry reads 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player, when the menu is not a MenuAccessor, or when the slot is empty. The
	 * midway guard depends on that 0 to treat slots 5-7 as empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (!_stk.isEmpty()) {
				return _stk.getCount();
			}
		}
		return 0;
	}
}
