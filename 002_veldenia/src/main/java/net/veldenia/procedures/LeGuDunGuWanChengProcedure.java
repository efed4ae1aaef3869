/*
 * Runs one crafting run for the LE_GU_DUN_GU item, one step per call of execute, while the
 * entity's player variables have LianGu set and GuFang equal to 117. Each call re-applies a short
 * LIAN_GU_ZHONG effect and raises lg_ke, and every 30 counts become one point of LianGuJinDu
 * progress. Between progress 50 and 70 the exact materials must be placed in menu slots 3-7; this
 * sets a scoreboard flag and moves enchanted materials to slots 13-17, and reaching 70 without the
 * flag fails the run. At 100 a random roll, weighted by liupai_liandao and LianGuChengGongLv,
 * either puts the product in slot 9 or fails, and both outcomes reset the variables and the flag.
 * State is shared through the player variables attachment, the scoreboard objective read by
 * getEntityScore, and the open menu's slots read by getAmountInGUISlot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LeGuDunGuWanChengProcedure {
	/**
	 * The status effect and chat messages are applied only on the server side, but counters, slots
	 * and the scoreboard change on whichever side makes the call. The world argument is used only
	 * to look up the generic damage type and the enchantment registry. A null entity ends the call
	 * at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. Every path that ends a run clears it, so from the
		// next call on that run is no longer processed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no particles, and
			// is re-applied on each call. It therefore stays on only while calls arrive less than
			// 10 ticks apart.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by 1.0 on every call while LianGu is set. This happens before the
				// recipe check, so it also counts while GuFang holds another value.
				VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				playerVars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				playerVars.markSyncDirty();
			}
			// GuFang must equal exactly 117.0 for any step of this recipe. With any other value,
			// only the effect and the lg_ke counter run here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 117.0) {
				// lg_ke / 20 reaches 1.5 when lg_ke is 30. Starting from 0, the 30th call gives 30
				// / 20 = 1.5, so every 30 calls add one point of progress and a run from 0 to 100
				// takes about 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke is reset to 0 rather than reduced by 30, so any excess is dropped
						// and a counter that had grown past 30 still yields only one point.
						playerVars.lg_ke = 0.0;
						playerVars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						playerVars.markSyncDirty();
					}
				}
				// Progress grows by exactly 1.0 per step here, so the == 100.0 test is met on the
				// step that counts it to 100. The variables are reset at the start of this block,
				// so it runs once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu and GuFang ends the run whatever the roll below decides.
						// When the flag score is not 1, reaching 100 ends the run with no product
						// and no items handed back.
						playerVars.LianGuJinDu = 0.0;
						playerVars.GuFang = 0.0;
						playerVars.LianGu = false;
						playerVars.markSyncDirty();
					}
					// The roll happens only when the extra materials were accepted earlier, which
					// is shown by the entity's score of 1 in the escaped-name objective.
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, 100 and 5 give 0.7 +
						// 0.1 + 0.05 = 0.85. Math.random() is always below 1.0, so any total of
						// 1.0 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 9 receives the finished item
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LE_GU_DUN_GU.get()).copy();
								_setstack.setCount(1);
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot to the client viewing
								// the menu, so the product shows up at once.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3.0 to liupai_liandao, which raises the chance
								// of later runs by 0.003.
								playerVars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3.0;
								playerVars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// When the objective is missing it is created as a dummy integer
								// objective, so the score can be written even if nothing has made
								// it yet. Setting the score to 0 means the next run must add the
								// materials again.
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without their contents being
							// handed back, unlike the failure branch below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 go back to the player
							if (entity instanceof Player) {
								// Each stack is copied from its slot here, and all eight slots are
								// emptied only further down. Emptying first would hand back only
								// empty stacks. giveItemToPlayer adds the copy to the inventory
								// and drops whatever does not fit.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is read from the same slot, so the copy carries the
								// slot's full amount. With no matching menu open, the stack is
								// empty and the count is 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							// The slots are emptied only after all eight copies above have been
							// handed out.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(ItemStack.EMPTY);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							{
								Entity _ent = entity;
								// Failure deals zhuanshu times 10 as generic damage. For example,
								// zhuanshu 3 deals 30, and zhuanshu 0 deals nothing.
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
										(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10D));
							}
							{
								VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set relative to zuida_hunpo, not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it was before.
								playerVars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								playerVars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The flag is cleared on failure as well, so the next run needs
								// fresh materials either way.
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the extra materials in slots 3-7 can be added; enchanted ones are kept in slots 13-17
				if (!(getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1)) {
					// This check is skipped once the flag is 1, so materials are taken only once
					// per run. Each slot must hold the exact item in the exact count: 50
					// GUCAIYUANSHI in slots 3 and 7, and one each of GU_ZHU_GU, SHI_PI_GU and
					// PAN_SHI_GU in slots 4-6. A stack of 49 or 64 does not match.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0
							&& new Object() {
								// Each anonymous helper reads one slot of the open menu. It
								// returns an empty stack when the entity is not a player or the
								// menu does not implement MenuAccessor, and the item comparison
								// then fails.
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(3).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 50
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(4).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
							&& getAmountInGUISlot(entity, 4) == 1
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(5).getItem() == VeldeniaModItems.SHI_PI_GU.get()
							&& getAmountInGUISlot(entity, 5) == 1
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(6).getItem() == VeldeniaModItems.PAN_SHI_GU.get()
							&& getAmountInGUISlot(entity, 6) == 1
							&& new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
										return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
									}
									return ItemStack.EMPTY;
								}
							}.getItemStack(7).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 50) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The flag is set to 1 before any slot is moved or cleared. Both the
							// guard at the top of this block and the failure test at progress 70
							// read it.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A material is kept when it carries the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment at any level above 0. The second lookup
						// runs only when the first finds nothing, and getOrThrow throws if a key
						// is not in the world's enchantment registry.
						if (new Object() {
							public int getEnchantmentLevel(ItemStack itemstack) {
								Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								return itemstack.getEnchantmentLevel(enchantmentHolder);
							}
						}.getEnchantmentLevel(new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(3)) != 0 == true
								|| new Object() {
									public int getEnchantmentLevel(ItemStack itemstack) {
										Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
										return itemstack.getEnchantmentLevel(enchantmentHolder);
									}
								}.getEnchantmentLevel(new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
											return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(3)) != 0 == true) {
							// A kept material moves up by a fixed offset of 10, here from slot 3
							// to slot 13, and overwrites whatever that slot held.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4 gets the same test as slot 3 and is copied to slot 14. Slots 5, 6
						// and 7 follow the same pattern into 15, 16 and 17.
						if (new Object() {
							public int getEnchantmentLevel(ItemStack itemstack) {
								Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								return itemstack.getEnchantmentLevel(enchantmentHolder);
							}
						}.getEnchantmentLevel(new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(4)) != 0 == true
								|| new Object() {
									public int getEnchantmentLevel(ItemStack itemstack) {
										Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
										return itemstack.getEnchantmentLevel(enchantmentHolder);
									}
								}.getEnchantmentLevel(new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
											return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(4)) != 0 == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (new Object() {
							public int getEnchantmentLevel(ItemStack itemstack) {
								Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								return itemstack.getEnchantmentLevel(enchantmentHolder);
							}
						}.getEnchantmentLevel(new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(5)) != 0 == true
								|| new Object() {
									public int getEnchantmentLevel(ItemStack itemstack) {
										Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
										return itemstack.getEnchantmentLevel(enchantmentHolder);
									}
								}.getEnchantmentLevel(new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
											return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(5)) != 0 == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (new Object() {
							public int getEnchantmentLevel(ItemStack itemstack) {
								Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								return itemstack.getEnchantmentLevel(enchantmentHolder);
							}
						}.getEnchantmentLevel(new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(6)) != 0 == true
								|| new Object() {
									public int getEnchantmentLevel(ItemStack itemstack) {
										Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
										return itemstack.getEnchantmentLevel(enchantmentHolder);
									}
								}.getEnchantmentLevel(new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
											return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(6)) != 0 == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (new Object() {
							public int getEnchantmentLevel(ItemStack itemstack) {
								Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")));
								return itemstack.getEnchantmentLevel(enchantmentHolder);
							}
						}.getEnchantmentLevel(new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
									return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
								}
								return ItemStack.EMPTY;
							}
						}.getItemStack(7)) != 0 == true
								|| new Object() {
									public int getEnchantmentLevel(ItemStack itemstack) {
										Holder<Enchantment> enchantmentHolder = (Holder<Enchantment>) world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")));
										return itemstack.getEnchantmentLevel(enchantmentHolder);
									}
								}.getEnchantmentLevel(new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
											return ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(7)) != 0 == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3-7 are always emptied after the copies are made, so unenchanted
						// materials are used up and enchanted ones survive only in slots 13-17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This test runs after the material check in the same call. Materials placed while
				// progress is exactly 70 therefore still count, because the flag is already 1 when
				// it is read here. Progress 70 without the flag fails the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && !(getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1)) {
					{
						Entity _ent = entity;
						// This is the same penalty as a failed roll: zhuanshu times 10 as generic
						// damage, and hunpo set to zuida_hunpo minus that amount.
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10D));
					}
					{
						VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						playerVars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
						playerVars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// For each of slots 10-17, the stack is copied and handed over before that
					// slot is emptied. The player therefore gets the items, and the given stack is
					// not the slot's own object.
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
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score and variables are reset as at progress 100, so once LianGu is
						// false later calls leave the run alone.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables playerVars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						playerVars.LianGuJinDu = 0.0;
						playerVars.GuFang = 0.0;
						playerVars.LianGu = false;
						playerVars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * Reading through getOrCreatePlayerScore adds a zero entry for the entity when it has none.
	 * Scores are keyed by the scoreboard name, the same key the writes above use.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. It returns 0 when the entity is
	 * not a player or the open menu does not implement MenuAccessor, and an empty slot also
	 * reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
