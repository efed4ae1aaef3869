/*
 * Runs one step of a staged crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment, and is meant to be called repeatedly while LianGu is true. Each call bumps a
 * counter, and each full counter cycle adds one progress point; at progress 100 a random roll
 * chooses between a product in slot 9 and a failure that returns slots 10–17 and deals damage. Two
 * scoreboard scores record whether a material set was accepted in the progress windows 20–40 and
 * 50–70. Reaching 40 or 70 without the matching score aborts the run at once. getEntityScore and
 * getAmountInGUISlot supply the score and slot-count reads that execute compares against.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code; every piece of state it touches is in the entity attachment, the level
 * scoreboard or the player's open menu.
 */
public class TianyuanbaojunlianwanchengProcedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. Slot work needs the entity to be a
	 * Player whose open container implements MenuAccessor, and is skipped silently otherwise.
	 * Variable updates, scores and damage still apply to any entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole process; every terminal branch below sets it back to false, so
		// later calls return here until it is set true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Reapplies a 10-tick, amplifier-0 effect on every call, with ambient and visible both
			// false, so it stays active only while calls keep arriving. It is added only when the
			// level is not a client level.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented before the GuFang test, so it keeps rising on every call
				// even when GuFang does not match and no progress is made.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 185 is handled here; any other value leaves lg_ke climbing without
			// turning it into progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 185) {
				// Converts calls into progress: once lg_ke/20 reaches 1.5, lg_ke restarts at 0 and
				// LianGuJinDu rises by one. Starting from 0, a floating-point lg_ke passes at 30
				// (30/20 = 1.5). An integer lg_ke truncates the division, so 30/20 gives 1 and the
				// test first passes at 40. At 30 calls per point, 100 points take 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the run. The variables are reset before anything else, so the
				// window checks later in this same call see LianGuJinDu 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// If either window score is not 1 at this point, the nested block below is
						// skipped and the run simply ends with no product, no refund and no
						// damage.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-way material additions must have been made
					if (TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料1", entity) == 1 && TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6. Math.random() returns a value in [0,1), so a total of 1
						// or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Builds a single product stack for the output slot, index 9 of the
							// menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack3 = new ItemStack(VeldeniaModItems.TIANYUANBAOJUNLIAN.get()).copy();
								_setstack3.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
								// broadcastChanges sends the slot edits made in this block to the
								// container's listeners.
								_player.containerMenu.broadcastChanges();
							}
							// The false argument sends the text to chat rather than the action
							// bar; the check restricts it to the server-side call.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Zeroes this entity's score on the named objective, first
								// creating a dummy integer objective if none exists, so the next
								// run has to record its material additions again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, the same key that getEntityScore reads with.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// After a success the kept items in slots 10–17 are cleared rather
							// than returned, so they are consumed by the craft.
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
							// Failed: return the kept items to the player
							if (entity instanceof Player _player) {
								// Each of slots 10–17 is copied at its current count and handed to
								// the player through ItemHandlerHelper, which puts it in the
								// inventory or drops what does not fit.
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								// getAmountInGUISlot yields 0 when the open menu is not a
								// MenuAccessor; in that case the stack was already EMPTY from the
								// ternary above.
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies have been given, so
							// each stack is handed over before its slot is emptied.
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
							// Failure deals zhuanshu × 10 generic damage; with zhuanshu 3 that is
							// 30 points.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. It becomes zuida_hunpo minus
								// zhuanshu × 10, so with zuida_hunpo 100 and zhuanshu 3 it ends at
								// 70 whatever its previous value.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both window scores are zeroed on failure as well, matching the
								// success branch, so no acceptance carries over into a new run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-way material addition, accepted at progress 20-40
				if (!(TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料1", entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 0) == 0
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 1) == 0)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 2) == 0)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 3) == 1)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 4) == 10)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 5) == 10)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 6) == 10)
										&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
												&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 7) == 64)))) {
					{
						// The first window accepts only an exact layout. Slots 0–2 must be empty
						// and slot 3 must hold exactly one GONG_BEI_GU_3. Slots 4–6 must hold
						// exactly ten each of their items, and slot 7 exactly 64 GUCAIYUANSHI. A
						// larger count fails just as a smaller one does. Setting the score to 1
						// makes the guard above false, so the layout is accepted at most once per
						// run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items carrying either enchantment are kept in slots 13-17
					if ((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
							|| (((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Copies slot 3 at its full count into slot 13 when it carries either
						// enchantment at a nonzero level; slots 4–7 map the same way to 14–17.
						// lookupOrThrow and getOrThrow throw if the registry or the enchantment
						// key cannot be found.
						ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu_1 ? menu_1.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 3));
						// Setting slot 13 replaces whatever it held before, so a stack kept
						// earlier in that slot is overwritten.
						menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
							|| (((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu_1 ? menu_1.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 4));
						menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
							|| (((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu_1 ? menu_1.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 5));
						menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
							|| (((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu_1 ? menu_1.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 6));
						menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
							|| (((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = (entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu_1 ? menu_1.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 7));
						menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Consumes the materials by clearing slots 0–7. This must stay after the
					// copies above, otherwise the enchanted stacks would be gone before they are
					// kept.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-way material addition, accepted at progress 50-70
				if (!(TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料2", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrSlotScreen && _plrSlotScreen.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& TianyuanbaojunlianwanchengProcedure.getAmountInGUISlot(entity, 7) == 0))) {
					{
						// The second window wants the opposite layout: slots 0–2 each exactly 64
						// GUCAIYUANSHI and slots 3–7 empty. Nothing is kept back here, and the
						// score set to 1 prevents a second acceptance in the same run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Consumes the three full stacks by clearing all of slots 0–7.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Missed the first addition window
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料1", entity) == 1)) {
					// This runs after the first-window block in the same call, so a layout
					// completed exactly at progress 40 is recorded before this check reads the
					// score. Progress stays at 40 for a whole counter cycle, but the first call
					// that sees it without the score aborts and resets progress to 0.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As on a failed roll, hunpo is overwritten with zuida_hunpo minus
						// zhuanshu × 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10–17 at their full counts. copy() is taken before each slot
					// is cleared, so emptying the slot does not touch the stack already given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Zeroes this entity's score on the objective named in this block,
						// creating a dummy integer objective if none exists.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resetting progress, GuFang and LianGu ends the run. The 70 check below
						// then sees 0, and later calls stop at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Missed the second addition window
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(TianyuanbaojunlianwanchengProcedure.getEntityScore("中途加材料2", entity) == 1)) {
					// The same abort as at 40, for the second window. It runs after the
					// second-window acceptance, so a layout completed exactly at progress 70 still
					// counts.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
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
	 * Returns the entity's score on the named objective, or 0 when that objective does not exist.
	 * It never creates the objective, though getOrCreatePlayerScore adds a score entry for the
	 * holder when the objective exists and the entry does not.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int _retval = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			_retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return _retval;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * yields 0 when the entity is not a player, when the menu is another type or when the slot
	 * item is null, and an empty stack counts 0 as well. Callers therefore cannot tell an empty
	 * slot from a missing menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
