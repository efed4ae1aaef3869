/*
 * Advances one refinement run stored in an entity's player variables by one step per call of
 * execute, and settles it as success or failure. While the LianGu flag is set and GuFang equals
 * 469, the call counter lg_ke feeds the progress value LianGuJinDu. Between progress 50 and 70 the
 * player must place an exact set of materials in slots 3-7 of an open MenuAccessor menu, which
 * sets the "中途加材料" scoreboard score to 1. Progress 70 without that score fails the run, and
 * progress 100 with it rolls a success chance. Slots 13-17 hold materials to hand back on failure,
 * slot 9 receives the product, and both endings clear the run state and reset the score to 0.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuandongchagugufang3Procedure {
	/**
	 * The entity must carry the PLAYER_VARIABLES attachment. Slot work also needs a Player whose
	 * open menu is a MenuAccessor; with any other menu, slot reads fall back to empty stacks with
	 * count 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is set, and both the success and the failure endings clear
		// it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag and no particles, so
			// it stays on only while calls keep renewing it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke grows on every call while LianGu is set, even when GuFang is not 469.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only the recipe with GuFang 469 is handled here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 469) {
				// The threshold depends on lg_ke's numeric type. A floating value reaches 1.5
				// after 30 increments, while integer division truncates and needs 40. Resetting
				// lg_ke to 0 makes progress climb one step per threshold crossing, so in the
				// floating case reaching progress 100 takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion check at progress 100. It zeroes LianGuJinDu before the mid-material
				// check and the progress-70 check further down, so neither of those can also fire
				// in the same call, even though this GuFang block keeps running. When the score is
				// not 1 here, the run simply ends with no item, message or penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The score is 1 only after the mid-refinement materials were accepted.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7, plus 0.001 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 20 and 5 give 0.7 +
						// 0.02 + 0.05 = 0.77. Math.random() returns a value in [0, 1), so any sum
						// of 1 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. It is only placed while the player has a
							// MenuAccessor menu open. Otherwise the success message still shows but
							// no item is made.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANDONGCHAGU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side. Passing false sends it
							// to chat rather than to the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success adds 3 to liupai_liandao, which raises the next success
							// chance by 0.003 through the formula above.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resets the "中途加材料" score to 0 so the next run must add the
								// mid-refinement materials again. If the objective does not exist
								// yet, it is created as a dummy objective that renders as an
								// integer.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "中途加材料";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null) {
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept materials in slots 10-17 are discarded, not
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
							// Failed refinement: return the kept materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each kept stack is copied, and its count is taken from
								// getAmountInGUISlot before the stack is given to the player. The
								// copies are made before the slots are cleared below. With no
								// MenuAccessor menu open, the given stack is empty with count 0.
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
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
							// Failure penalty: generic damage of zhuanshu * 10. hunpo is then set
							// to zuida_hunpo minus that same amount, not reduced from its current
							// value. With zhuanshu 3 and zuida_hunpo 100, the damage is 30 and
							// hunpo becomes 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Clears the score so that a later run starts without the
								// mid-refinement flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "中途加材料";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null) {
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refinement materials (slots 3-7) must be added while progress is between 50 and 70
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					// Recipe check with exact counts: 64 GUCAIYUANSHI in slot 3, 1
					// QIANSHOUWANGBAOYAN in slot 4, 10 BAISHOUBAOYAN in slot 5, 5 of the
					// YUZHANGHUA block item in slot 6 and 64 GUCAIYUANSHI in slot 7. Counts are
					// compared with ==, so a slot holding more or fewer items does not match.
					// Without a MenuAccessor menu every slot reads as empty, and the check fails.
					if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 64
							&& (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get()
							&& getAmountInGUISlot(entity, 4) == 1
							&& (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getItem() == VeldeniaModItems.BAISHOUBAOYAN.get()
							&& getAmountInGUISlot(entity, 5) == 10
							&& (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
							&& getAmountInGUISlot(entity, 6) == 5
							&& (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 64) {
						{
							// The score is set to 1 here, before the progress-70 check below, so
							// materials added at exactly progress 70 still avoid that failure in
							// the same call. The score also closes this window, because the outer
							// condition needs it to be other than 1.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "中途加材料";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null) {
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are copied into slots 13-17 so they can be returned on failure
						if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot)
										? _menuAccSlot.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) {
							// Slot 3 is copied to slot 13, an index shifted by 10, with its full
							// count, overwriting whatever slot 13 held. Either enchantment at any
							// non-zero level qualifies. getOrThrow throws if either enchantment
							// key is not registered.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
								!= 0
								|| (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot)
										? _menuAccSlot.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) {
							// Slot 4 goes to slot 14 under the same enchantment test, and slots 5,
							// 6 and 7 follow the same pattern into 15, 16 and 17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
								!= 0
								|| (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot)
										? _menuAccSlot.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
								!= 0
								|| (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot)
										? _menuAccSlot.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
								!= 0
								|| (((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot)
										? _menuAccSlot.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlot && _plrCldSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccSlot) ? _menuAccSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Empties the recipe slots after the copying. Unenchanted materials are
						// consumed here, since only the enchanted copies in 13-17 can be handed
						// back later.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching progress 70 without the score set to 1 fails the run. The penalty, the
				// message and the material return match the progress-100 failure, and the block
				// then clears all run state, including GuFang. Later calls therefore skip the
				// recipe until GuFang is 469 again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// This loop gives each stack in slots 10-17 as a full copy that keeps its own
					// count, then empties that slot.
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
						String _sn = "中途加材料";
						Objective _so = _sc.getObjective(_sn);
						if (_so == null) {
							_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Clearing LianGu stops the whole method at its first check on later calls,
					// including the effect and the lg_ke counter.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads an entity's score on the named objective by its scoreboard name, returning 0 when the
	 * objective does not exist. getOrCreatePlayerScore adds an entry with score 0 if the entity
	 * has none, so a read can also create that entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 for a non-player, for any other menu type and for an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
