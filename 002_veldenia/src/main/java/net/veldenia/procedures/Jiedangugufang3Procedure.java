/*
 * Advances a timed refinement run while the player's attachment data has LianGu set and GuFang is
 * 471, so execute is meant to be called repeatedly. The counter lg_ke turns calls into progress in
 * LianGuJinDu. Between progress 50 and 70 the player may supply a fixed material set in menu slots
 * 3-7, which sets the "中途加材料" scoreboard flag to 1. At 70 without the flag the run fails early; at
 * 100 with it, a roll decides between the product in slot 9 and a refund of slots 10-17 with
 * damage.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Jiedangugufang3Procedure {
	/**
	 * The entity must carry PLAYER_VARIABLES data. Menu work happens only for a Player whose open
	 * container implements MenuAccessor; otherwise slot reads fall back to an empty stack and a
	 * count of 0. Indices up to 17 are read with get directly, so such a menu needs at least 18
	 * slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs while LianGu is false, not even the counter; both ways of ending a run
		// below clear it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Each call re-applies the effect for 10 ticks with no ambient flag and no particles,
			// so it lasts only while calls keep coming. It is applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call with LianGu set, whatever the recipe number; only the
				// 471 branch below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 471 advances here; any other GuFang value only grows lg_ke and refreshes
			// the effect.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 471) {
				// Turns calls into progress: once lg_ke divided by 20 reaches 1.5, the counter
				// goes back to 0 and LianGuJinDu gains one. Progress therefore moves by one per
				// fixed batch of calls, not per call.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is an equality test, so progress must land exactly on 100; within this
				// method it rises by one at a time and so cannot skip past it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the outcome is decided, so later calls
						// do nothing more for this run whichever branch follows. If the flag is
						// not 1 here, the run simply ends with no product, refund or message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore gives 0 when the objective does not exist yet, which counts
					// the same as materials never having been supplied.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. With 100 and 5 that is 0.7 + 0.1 +
						// 0.05 = 0.85, and any total of 1 or more always succeeds.
						if (Math.random() < 0.7 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.001 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) * 0.01) {
							// Delivery is skipped when no MenuAccessor menu is open, but the
							// message, the liupai_liandao reward, the flag reset and the clearing
							// below still apply.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.JIEDANGU.get())).copy());
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the slot change to the client view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is shown only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the next
								// run's success chance by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Resets the flag to 0, creating the objective first if it is
								// absent, so the next run must supply the mid materials again.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the held stacks in slots 10-17 are consumed and not
							// returned.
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
						} else {
							// On a failed roll, each slot from 10 to 17 is handed back in turn by
							// copying its stack into the player's inventory.
							if (entity instanceof Player _player) {
								// When the open menu is not a MenuAccessor, this is an empty stack
								// with count 0, so nothing of value is given.
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy());
								// The count is read again through getAmountInGUISlot for the same
								// slot, so it matches the stack just copied.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
										? _mim.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight refunds above, because
							// each refund reads the slot it returns.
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
							// Deals generic damage of ten per zhuanshu point; with zhuanshu 0
							// there is no damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum, not from its current value. With
								// zuida_hunpo 100 and zhuanshu 3, the player takes 30 damage and
								// hunpo becomes 70, even if it was lower before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The flag is cleared on failure too, so the next run starts at 0
								// after either outcome.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refinement materials: between 50 and 70 progress the exact set in slots 3-7 is consumed,
				// enchanted stacks are moved to the return slots 13-17
				if (!(!(getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
						? _mim.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 64
						&& (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
								? _mim.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == (VeldeniaModItems.QIANSHOUWANGBAOZHUA.get()) && getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
								? _mim.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == (VeldeniaModItems.BAOSHAOWANGBAOZHUA.get()) && getAmountInGUISlot(entity, 5) == 10
						&& (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
								? _mim.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.KONGJIECAO.get()).asItem() && getAmountInGUISlot(entity, 6) == 64
						&& (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
								? _mim.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 7) == 64))) {
					{
						// Setting the flag first makes the material check fail on later calls, so
						// the materials are taken at most once per run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A slot 3 stack carrying either of these two enchantments at a nonzero level
					// is kept rather than lost: it is copied into slot 13, replacing whatever was
					// there. Slots 4 to 7 map to 14 to 17 the same way.
					if ((((entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) || (((entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _player9 && _player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
									? _mim.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy());
							// The count is read again from slot 3, so it matches the 64 the
							// material check required.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player10 && _player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) || (((entity instanceof Player _player11 && _player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
									? _mim.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player13 && _player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) || (((entity instanceof Player _player14 && _player14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _player15 && _player15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
									? _mim.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player16 && _player16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) || (((entity instanceof Player _player17 && _player17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _player18 && _player18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
									? _mim.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player19 && _player19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: false) || (((entity instanceof Player _player20 && _player20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim ? _mim.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _player21 && _player21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mim
									? _mim.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy());
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied whether or not their stacks were kept, so
					// the copies in slots 13-17 are all that remains. A failure refunds those
					// copies and a success consumes them.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the material step in the same call, so materials accepted
				// on the very call that reaches 70 avoid the penalty. Because it fires at exactly
				// 70 and ends the run, progress can reach 71 only with the flag set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (getEntityScore("中途加材料", entity) != 1) {
						// This has the same penalty as a failed roll at 100, and likewise the
						// stacks kept in slots 10-17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Unlike the failed roll at 100, this loop gives each slot's stack as
						// copied and empties that slot right after giving it.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Slots 10-17 include the kept copies that the material step writes
							// into 13-17.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The flag was not 1 on this path, so this write mostly creates the
							// objective and the player's entry at 0.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu here stops all later calls for this run, so the
							// branch at 100 never sees it.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective. getOrCreatePlayerScore adds an entry for
	 * the holder when one is missing, so a read can create a score. An absent objective returns 0
	 * without creating anything.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);

		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();

		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 for a
	 * non-player, for a menu that is not a MenuAccessor, or for an empty slot, whose stack reports
	 * a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
