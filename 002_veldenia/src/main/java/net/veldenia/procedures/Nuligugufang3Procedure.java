/*
 * Runs one step of a timed crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment. Each call advances a counter and a progress value, then settles the outcome when
 * progress reaches fixed points. Beyond the attachment, it uses a scoreboard objective as a 0/1
 * flag and numbered slots of the player's open menu when that menu is a
 * VeldeniaModMenus.MenuAccessor. Between progress 50 and 70 the flag can be set by consuming an
 * exact set of items from slots 3 to 7, with enchanted ones copied into slots 13 to 17. At
 * progress 70 without the flag the process fails; at 100 with the flag a weighted roll gives
 * NU_LI_GU or a penalty.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; everything it changes lives in the player attachment, the scoreboard
 * and the open menu.
 */
public class Nuligugufang3Procedure {
	/**
	 * Returns at once for a null entity; the world is used only for damage-type and enchantment
	 * registry lookups. Each block re-reads the attachment with getData, so a value written by an
	 * earlier block is what the later checks in the same call compare against.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-applies LIAN_GU_ZHONG on the server side only, for 10 ticks at amplifier 0 with
			// particles hidden, so the effect lasts only while this method keeps being called with
			// LianGu set.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu holds, even when GuFang is not
				// 635; it is cleared only when it turns into a progress step below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 635) {
				// Turns lg_ke into one LianGuJinDu step. The threshold depends on lg_ke's declared
				// type: as a floating value, 30 calls give 30 / 20 = 1.5 and pass; as an int, 30 /
				// 20 is 1, so 40 is the first passing count (40 / 20 = 2). Because lg_ke is reset
				// to 0 here, progress rises by at most one per call, which lets the checks below
				// compare against exact values such as 70 and 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Finishing point. Progress, GuFang and LianGu are cleared before the outcome is
				// chosen, so the LianGu gate stops further steps whichever branch runs. When the
				// flag read next is not 1, the run ends here with no item and no penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The flag is 1 only if the mid-way material block further down accepted
					// materials while progress was between 50 and 70.
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv; for example, 50 and 5 give 0.7 + 0.05 +
						// 0.05 = 0.8. Math.random() returns values in [0, 1), so a sum of 1 or
						// more always succeeds.
						if (Math.random() < 0.7
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Needs the open menu to be a MenuAccessor; without it no item is
							// produced, but the message, the liupai_liandao gain and the resets
							// below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_LI_GU.get()).copy();
								_setstack.setCount(1);
								if (_slotResetItem.getSlots().get(9).getItem().isEmpty())
									_slotResetItem.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the altered slot contents to the client
								// side of the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each successful run adds 3 to liupai_liandao, which raises the
								// chance term above by 0.003 for later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								// Resets the flag to 0. The objective is created on demand as a
								// dummy integer objective, so the write works even when no earlier
								// call created it.
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
								// On success the stacks held in slots 10 to 17 are cleared without
								// being returned, so any enchanted materials copied there are
								// consumed too.
								_slotResetItem.getSlots().get(10).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(11).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(12).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(13).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(14).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(15).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(16).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// Copies slot 10's stack, sets the copy's count to the slot's
								// current count, and hands it to the player. When the menu is not
								// a MenuAccessor, both reads fall back to an empty stack and a
								// count of 0. The same pattern repeats for each slot up to 17.
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(10).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(11).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(12).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(13).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(14).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(15).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(16).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(+ (entity instanceof Player _plrSlotFCNT && _plrSlotFCNT.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mcaFCNT ? _mcaFCNT.getSlots().get(17).getItem().getCount() : 0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies have been handed over,
							// so each stored stack is returned once before its slot is emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
								_slotResetItem.getSlots().get(10).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(11).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(12).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(13).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(14).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(15).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(16).set(ItemStack.EMPTY);
								_slotResetItem.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Deals generic damage equal to zhuanshu times 10; for example,
							// zhuanshu 2 gives 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced: it becomes zuida_hunpo minus
								// the same zhuanshu * 10. With zuida_hunpo 100 and zhuanshu 2 it
								// becomes 80, whatever its value was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								Entity _ent = entity;
								// Clearing the flag reopens the mid-way material check for the
								// next run.
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-way material check, skipped once the flag is 1 so materials are taken only
				// once per run. It needs progress between 50 and 70 inclusive and exact stacks: 64
				// GUCAIYUANSHI in slots 3 and 7, one XINZANG in slot 4, one GUCAIKONGQIAO in slot
				// 5, and 64 GUCAIXIANXUE in slot 6. A count of 63 or 2 fails the equality tests. A
				// non-player, or any other menu, reads as empty stacks with count 0, so the block
				// never runs for them. Because it runs before the progress-70 check, materials
				// placed at exactly 70 still avert that failure.
				if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 64
								&& (entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
								&& getAmountInGUISlot(entity, 6) == 64
								&& (entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 64) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Once the flag is 1, both this block and the progress-70 failure below
						// are skipped, and the progress-100 roll can take place.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Each of slots 3 to 7 is checked for either enchantment, and an enchanted
					// stack is copied, at full count, to the slot ten higher (3 to 13, up to 7 to
					// 17). getOrThrow throws when an enchantment key is missing from the world's
					// registries.
					if (((((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
							ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_slotResetItem.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
							ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_slotResetItem.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
							ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_slotResetItem.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
							ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_slotResetItem.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
							ItemStack _setstack = ((entity instanceof Player _PlayerSlot && _PlayerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mca ? _mca.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_slotResetItem.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five material slots are emptied whether or not they were enchanted.
					// Unenchanted materials are consumed here, while enchanted ones survive only
					// as the copies in slots 13 to 17, which go back to the player only on a
					// failure path.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotResetItem) {
						_slotResetItem.getSlots().get(3).set(ItemStack.EMPTY);
						_slotResetItem.getSlots().get(4).set(ItemStack.EMPTY);
						_slotResetItem.getSlots().get(5).set(ItemStack.EMPTY);
						_slotResetItem.getSlots().get(6).set(ItemStack.EMPTY);
						_slotResetItem.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Failure when progress reaches exactly 70 without the flag. Progress rises one
				// step at a time, so it cannot skip 70, and the reset at the end of this block
				// clears LianGu so the failure fires once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns each of slots 10 to 17 to the player and empties it in the same
						// pass, matching what the roll-failure branch does slot by slot.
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
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Same end state as the progress-100 reset: progress, GuFang and LianGu
						// are cleared, so later calls do nothing until LianGu is true again.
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

	/**
	 * Reads the entity's score in the named objective, looked up by the entity's scoreboard name.
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore supplies an
	 * entry, and an entity that never had a score reads as a fresh entry starting at 0.
	 */
	private static int getEntityScore(String score, Entity sltentity) {
		Scoreboard _sc = sltentity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(sltentity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * the open menu is not a MenuAccessor. An empty slot gives the empty stack's count of 0. An
	 * index with no slot in getSlots() makes the lookup fail with an exception.
	 */
	private static int getAmountInGUISlot(Entity sourceentity, int sltid) {
		if (sourceentity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mc) {
			ItemStack _slt = _mc.getSlots().get(sltid).getItem();
			if (_slt != null)
				return _slt.getCount();
		}
		return 0;
	}
}
